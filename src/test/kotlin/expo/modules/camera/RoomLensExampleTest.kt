/*
 * Tests of the example's two conversions, which do the host's part: a JavaScript object into a
 * RoomLensRequest, and a RoomLensReadyEvent into the object the host delivers.
 */
package expo.modules.camera

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RoomLensExampleTest {

    @Test
    fun buildsARequestFromBothKeys() {
        val request = fromJsObject(RoomLensRequest(), mapOf("mode" to "wide", "requestId" to "r7"))
        assertEquals(RoomLensRequest("wide", "r7"), request)
    }

    @Test
    fun keepsTheDefaultModeAndPassesOverUnknownKeys() {
        val request = fromJsObject(RoomLensRequest(), mapOf("requestId" to "r8", "zoom" to "3"))
        assertEquals(RoomLensRequest("auto", "r8"), request)
    }

    @Test
    fun turnsAnEventIntoAnObjectOfAllNineNames() {
        val event = RoomLensReadyEvent("r7", 1, "ready", listOf("wide"), selectedMode = "wide", wideZoom = 0.5)
        val jsObject = toJsObject(event)
        assertEquals(
            listOf(
                "requestId", "generation", "status", "availableModes", "selectedMode",
                "selectedLensKey", "displayZoom", "wideZoom", "errorCode",
            ),
            jsObject.keys.toList(),
        )
        assertEquals(
            listOf("r7", 1, "ready", listOf("wide"), "wide", null, null, 0.5, null),
            jsObject.values.toList(),
        )
    }
}
