package app.equalizer

import app.ble.AppSettings2

/**
 * EQ indicator shown on the sound panels (NotificationController.setDefaults, CounterViewModel
 * leftTotal): 0 while all four bands sit flat at 10 (the EQ switch shows off), 1 otherwise.
 */
fun defaultValue(): Int {
    val sound = AppSettings2.soundData
    val flat: Byte = 10
    return if (sound.eqLow == flat && sound.eqLMid == flat && sound.eqHMid == flat && sound.eqHigh == flat) 0 else 1
}
