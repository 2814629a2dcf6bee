package com.selviLix.android.managers

suspend fun BoltManager.fetchAndSaveCertificate(
    url: String?,
    path: String,
    title: String
) {
    // A null URL ends the chain silently, with no error callback.
    if (url == null) return
    val responseBody = mainRepositoryV3.downloadFile(url)
    // A title outside the three below saves the file but starts no next step.
    if (saveFile(responseBody, path)) {
        // Certificates are fetched one after another: device cert, CA cert, private key, then written
        when (title) {
            "deviceCert.cert" -> downloadCertificate(rootCACertUrl, "deviceCACert.pem")
            "deviceCACert.pem" -> downloadCertificate(privateKeyUrl, "private.pem")
            "private.pem" -> startWritingCertificates()
        }
    } else {
        callback?.onError("Certificates download incomplete")
    }
}
