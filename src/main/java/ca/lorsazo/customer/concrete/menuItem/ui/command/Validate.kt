package ca.lorsazo.customer.concrete.menuItem.ui.command

import ca.lorsazo.customer.uikit.pie.listitems.command.Validator

class Validate : Validator<ValidateData, Boolean> {

  override fun execute(data: ValidateData): Boolean {
    return data.run {
      // True only when min is strictly below max, with a null max read as 0. For example, min 2
      // and max 3 gives true, min 3 and max 3 gives false.
      if (min < (max ?: 0))
        true
      else
        false
    }
  }
}
