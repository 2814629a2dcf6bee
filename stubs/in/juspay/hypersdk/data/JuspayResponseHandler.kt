// Stand-in for JusPay's HyperSDK (in.juspay:hypersdk, not served): the handle an event comes with for replying to
// the SDK; the app never replies.
package `in`.juspay.hypersdk.data

interface JuspayResponseHandler
