package ca.lorsazo.customer.reactive

import arrow.core.getOrElse
import rx.functions.Actions
import java.util.Locale

public val Locale.languageCode: String
  get() = Actions.firstOption(language.split("[-_]+")).map { it.toLowerCase() }.getOrElse { "" }
