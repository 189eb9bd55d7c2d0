package app.config

import config.AppComponent
import network.crypto.AesEncryptor
import network.crypto.Encryptor

/** The network layer's crypto: the request encryptor over the app's network decryptor. */
object NetworkSettings {
    fun current(): Encryptor = AesEncryptor(AppComponent.getDecryptor())
}
