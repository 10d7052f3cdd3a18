package ca.lorsazo.customer.concrete.menuItem.ui.command

import ca.lorsazo.customer.uikit.pie.listitems.command.Validator

class Validate : Validator<ValidateData, Boolean> {

  override fun execute(data: ValidateData): Boolean {
    return data.run {
      // True when max is null (no upper bound) or min is strictly below max. For example, min 2
      // and max 3 gives true, min 3 and max 3 gives false.
      if (max == null || min < max)
        true
      else
        false
    }
  }
}
