package effects

import android.os.VibrationEffect

/** The short tap felt on mouse clicks and pad moves (API 26+). */
object VibrationEffects {
    @JvmStatic
    fun defaultEffect(): VibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE)
}
