/*
 * Tests of the two lens records: their value semantics, their shared introspection descriptors,
 * and the errors of their __Pika accessors.
 */
package expo.modules.camera

import io.github.lukmccall.pika.PIntrospectionProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * Each test builds fresh records, and event() makes a new fully filled event on each call, so a
 * test can change one copy and compare it against another. The tests check equality and hashing,
 * then read every field through the shared descriptor, and finally call the accessors with bad
 * indices, wrong types and nulls.
 */
class RoomLensRecordsTest {

    private fun event() = RoomLensReadyEvent(
      "r1", 2, "ready", listOf("wide", "ultra"), "wide", "lens-0", 1.5, 0.5, "E1",
    )

    @Test
    fun requestHasValueSemantics() {
        // With "a" hashing to 97 and "b" to 98, the expected values are 31*97+98 = 3105 and
        // 31*98+97 = 3135, so the order of the two values changes the hash.
        assertEquals(3105, RoomLensRequest("a", "b").hashCode())
        assertEquals(3135, RoomLensRequest("b", "a").hashCode())
        assertEquals(RoomLensRequest("a", "b"), RoomLensRequest("a", "b"))
        assertNotEquals(RoomLensRequest("a", "b"), RoomLensRequest("A", "b"))
        assertNotEquals(RoomLensRequest("a", "b"), RoomLensRequest("a", "b "))
    }

    @Test
    fun eventHasValueSemantics() {
        val required = RoomLensReadyEvent("r1", 2, "ready", listOf("wide"))
        // Only the four required arguments are given, so the five optional fields show as null at
        // the end of toString.
        assertTrue(required.toString().endsWith(
            "selectedMode=null, selectedLensKey=null, displayZoom=null, wideZoom=null, errorCode=null)"
        ))
        assertEquals(event(), event())
        assertEquals(event().hashCode(), event().hashCode())
        // The same modes in another order must not compare equal, so list order counts.
        assertNotEquals(event(), event().copy(availableModes = listOf("ultra", "wide")))
    }

    @Test
    fun descriptorReadsEachFieldByItsIndex() {
        // Reflection on each declared field of the same name serves as the reference, so a
        // descriptor index that points at the wrong field fails here.
        for (record in listOf<PIntrospectionProvider>(RoomLensRequest("wide", "r1"), event())) {
            val data = record.getIntrospectionData()
            assertSame(record.javaClass, data.jClass)
            for (property in data.properties) {
                val field = record.javaClass.getDeclaredField(property.name).apply { isAccessible = true }
                assertEquals(field.get(record), property.propertyAccessor.`__pika$PropertyGet`(record, property.index))
            }
        }
        // Two instances with different values must hand out the very same descriptor object.
        assertSame(RoomLensRequest().getIntrospectionData(), RoomLensRequest("x", "y").getIntrospectionData())
        assertSame(event().getIntrospectionData(), RoomLensReadyEvent("r2", 1, "s", listOf()).getIntrospectionData())
    }

    @Test
    fun accessorsRejectIndicesOutOfRange() {
        // The request has indices 0 and 1 and the event 0 to 8, so 2 and 9 are the first indices
        // out of range; the exception message is the bad index itself.
        for ((accessor, record, index) in listOf(
            Triple(RoomLensRequest.__Pika, RoomLensRequest(), 2),
            Triple(RoomLensReadyEvent.__Pika, event(), 9),
        )) {
            assertEquals("$index", assertThrows<IndexOutOfBoundsException> {
                accessor.`__pika$PropertyGet`(record, index)
            }.message)
            assertEquals("-1", assertThrows<IndexOutOfBoundsException> {
                accessor.`__pika$PropertySet`(record, -1, "x")
            }.message)
        }
    }

    @Test
    fun settersRejectNullOrWrongTypesForRequiredFields() {
        val request = RoomLensRequest("wide", "r1")
        assertThrows<NullPointerException> { RoomLensRequest.__Pika.`__pika$PropertySet`(request, 0, null) }
        assertThrows<ClassCastException> { RoomLensRequest.__Pika.`__pika$PropertySet`(request, 1, 7) }
        // A set that throws must leave the record as it was.
        assertEquals(RoomLensRequest("wide", "r1"), request)

        val event = event()
        // Index 1 is generation, an Int, so a Double is refused; index 3 is availableModes, which
        // takes no null.
        assertThrows<ClassCastException> { RoomLensReadyEvent.__Pika.`__pika$PropertySet`(event, 1, 3.0) }
        assertThrows<NullPointerException> { RoomLensReadyEvent.__Pika.`__pika$PropertySet`(event, 3, null) }
        assertEquals(event(), event)
    }

    @Test
    fun nullClearsAnOptionalField() {
        val event = event()
        // Index 6 is displayZoom, the seventh name in descriptor order, and it accepts null.
        RoomLensReadyEvent.__Pika.`__pika$PropertySet`(event, 6, null)
        assertNull(event.displayZoom)
        assertEquals(event().copy(displayZoom = null), event)
    }
}
