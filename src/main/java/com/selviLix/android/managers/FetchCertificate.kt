package com.selviLix.android.managers

internal suspend fun RegisterChargerManager.fetchCertificate(
    url: String?,
    path: String,
    title: String,
) {
    // A null URL ends the download chain without an error callback.
    if (url == null) {
        return
    }
    val body = mainRepository.downloadFile(url)
    // The chain runs deviceCert.cert, then deviceCACert.pem, then private.pem. An unknown title
    // stops it.
    if (saveFile(body, path)) {
        // Each saved file starts the download of the next one; the last one starts writing.
        when (title) {
            "deviceCACert.pem" -> {
                downloadCertificate(privateKeyUrl, "private.pem")
            }

            "deviceCert.cert" -> {
                downloadCertificate(rootCACertUrl, "deviceCACert.pem")
            }

            "private.pem" -> {
                startWritingCertificates()
            }
        }
    } else {
        callback?.onError("Certificates download incomplete")
    }
}
