package ca.lorsazo.age.gate.models

/**
 * Why no age-gate web view is shown: the backend says this partner needs none, or the request failed.
 */
sealed class WebViewError {
    object DoNotShowAgeGateModal : WebViewError()
    object ServerError : WebViewError()
}
