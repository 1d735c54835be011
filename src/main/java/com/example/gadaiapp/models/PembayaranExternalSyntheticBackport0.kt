/*
 * Declares an empty public class in the models package, with no members beyond Kotlin's implicit
 * no-argument constructor.
 */
package com.example.gadaiapp.models

public class `Pembayaran$$ExternalSyntheticBackport0` {
}
