/*
 * Checks the dp, sp and px conversions at hdpi density, 1.5, and that withAlpha swaps only the top
 * byte and rejects 256.
 */
package app.util2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class DimensionUtilTest {
    @Test
    fun convertsWithTheScreenDensity() {
        // 3 × 1.5 = 4.5 rounds to 5; 3.px gives 3 ÷ 1.5 = 2; 10 × 1.5 = 15.
        assertEquals(5, 3.dp)
        assertEquals(5.0f, 3.dpToPx(), 0f)
        assertEquals(2, 3.px)
        assertEquals(15, 10.sp)
    }

    @Test(expected = IllegalArgumentException::class)
    fun alphaReplacesTheTopByteOnly() {
        assertEquals(0x80336699.toInt(), 0xFF336699.toInt().withAlpha(0x80))
        256.withAlpha(256)
    }
}
