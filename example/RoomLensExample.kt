/*
 * The example that does the host's part, which is not rebuilt here: it builds a RoomLensRequest
 * from a JavaScript object given as key=value arguments, prints it, and prints the object that the
 * host would deliver for the RoomLensReadyEvent that answers it. Both conversions go through the
 * records' introspection descriptors alone, as the host's do.
 */
package expo.modules.camera

import io.github.lukmccall.pika.PIntrospectionProvider

/**
 * Sets on record, through its descriptor, each property whose name is a key of jsObject; keys that
 * name no property are passed over. Returns record.
 */
fun <T : PIntrospectionProvider> fromJsObject(record: T, jsObject: Map<String, Any?>): T {
    for (property in record.getIntrospectionData().properties) {
        if (property.name in jsObject) {
            property.propertyAccessor.`__pika$PropertySet`(record, property.index, jsObject[property.name])
        }
    }
    return record
}

/**
 * Maps each property name of record, in its descriptor's order, to the value read at its index.
 */
fun toJsObject(record: PIntrospectionProvider): Map<String, Any?> =
    record.getIntrospectionData().properties.associate {
        it.name to it.propertyAccessor.`__pika$PropertyGet`(record, it.index)
    }

/**
 * Reads args such as mode=wide requestId=r7 as the JavaScript object of a lens request.
 */
fun main(args: Array<String>) {
    val jsObject = args.associate { it.substringBefore('=') to it.substringAfter('=') }
    val request = fromJsObject(RoomLensRequest(), jsObject)
    println(request)
    val event = RoomLensReadyEvent(request.requestId, 1, "ready", listOf(request.mode), selectedMode = request.mode)
    println(toJsObject(event))
}
