// The bridge script that WebViewBottomSheet runs in each page it has loaded (JS_BRIDGE_FILE): it gives the page the
// app's JavascriptInterface, registered as "Android", under one name, and tells the page that it is there.
(function () {
  window.skipWebViewBridge = {
    getPlatformMetadata: function () { return JSON.parse(Android.getPlatformMetadata()); },
    getSession: function () { var session = Android.getSession(); return session ? JSON.parse(session) : null; },
    complete: function (result) { Android.complete(result === undefined || result === null ? null : JSON.stringify(result)); }
  };
  window.dispatchEvent(new Event("skipWebViewBridgeReady"));
})();
