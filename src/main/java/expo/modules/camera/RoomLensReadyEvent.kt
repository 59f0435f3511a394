/*
 * Carries the outcome of a lens-readiness request as an Expo record: a request id, a generation
 * number, a status string, the list of available modes, and optional selection, zoom and error
 * fields. Explicit toString, hashCode and equals give it value semantics over all nine fields. The
 * nested __Pika object reads and writes each property by a numeric index and holds the descriptor
 * that getIntrospectionData returns, so anything using that descriptor reaches fields through
 * __Pika. Indices 0 to 8 follow constructor order and must stay aligned across the getter, the
 * setter and the property list.
 */
package expo.modules.camera

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.types.OptimizedRecord
import io.github.lukmccall.pika.PAnnotation
import io.github.lukmccall.pika.PFunction
import io.github.lukmccall.pika.PIntrospectionData
import io.github.lukmccall.pika.PIntrospectionProvider
import io.github.lukmccall.pika.PProperty
import io.github.lukmccall.pika.PPropertyAccessor
import io.github.lukmccall.pika.PTypeDescriptorRegistry
import io.github.lukmccall.pika.PVisibility

/**
 * Only requestId, generation, status and availableModes are required; the five nullable fields
 * default to null when omitted. Every field is var so the indexed setter in __Pika can assign it
 * after construction.
 */
@OptimizedRecord
data class RoomLensReadyEvent(
  @Field var requestId: String,
  @Field var generation: Int,
  @Field var status: String,
  @Field var availableModes: List<String>,
  @Field var selectedMode: String? = null,
  @Field var selectedLensKey: String? = null,
  @Field var displayZoom: Double? = null,
  @Field var wideZoom: Double? = null,
  @Field var errorCode: String? = null,
) : Record, PIntrospectionProvider {

    /**
     * Prints every field in constructor order, with unset optionals shown as the text null, so an
     * event built from only the required values ends with selectedMode=null through
     * errorCode=null.
     */
    override fun toString(): String {
        return "RoomLensReadyEvent(" +
                "requestId=${ requestId }, " +
                "generation=${ generation }, " +
                "status=${ status }, " +
                "availableModes=${ availableModes }, " +
                "selectedMode=${ selectedMode }, " +
                "selectedLensKey=${ selectedLensKey }, " +
                "displayZoom=${ displayZoom }, " +
                "wideZoom=${ wideZoom }, " +
                "errorCode=${ errorCode }" +
                ")"
    }

    /**
     * Folds the fields in constructor order with the multiply-by-31 step, using 0 for each null
     * optional, and Int arithmetic wraps silently on overflow. A null optional contributes 0 but
     * still shifts the running value. Any field added to equals must be added here too, or equal
     * events could hash differently.
     */
    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + generation.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + availableModes.hashCode()
        result = 31 * result + (selectedMode?.hashCode() ?: 0)
        result = 31 * result + (selectedLensKey?.hashCode() ?: 0)
        result = 31 * result + (displayZoom?.hashCode() ?: 0)
        result = 31 * result + (wideZoom?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    /**
     * The identity check comes first; otherwise all nine fields must match. availableModes is
     * compared by contents and order, so the same modes in a different order make two events
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is RoomLensReadyEvent && this.requestId == other.requestId && this.generation == other.generation && this.status == other.status && this.availableModes == other.availableModes && this.selectedMode == other.selectedMode && this.selectedLensKey == other.selectedLensKey && this.displayZoom == other.displayZoom && this.wideZoom == other.wideZoom && this.errorCode == other.errorCode
    }

    /**
     * One shared accessor serves every RoomLensReadyEvent: the instance arrives untyped and is cast
     * on each call, so any other type throws ClassCastException. The integer index is the property
     * index declared in the introspection data below.
     */
    object __Pika : PPropertyAccessor {

        /**
         * Returns the field at index, with generation boxed as an Integer. Any index outside 0
         * to 8 throws IndexOutOfBoundsException with the index as its message. For example, index 3
         * returns the availableModes list reference itself.
         */
        override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when(index) {
            0 -> (instance as RoomLensReadyEvent).requestId
            1 -> (instance as RoomLensReadyEvent).generation
            2 -> (instance as RoomLensReadyEvent).status
            3 -> (instance as RoomLensReadyEvent).availableModes
            4 -> (instance as RoomLensReadyEvent).selectedMode
            5 -> (instance as RoomLensReadyEvent).selectedLensKey
            6 -> (instance as RoomLensReadyEvent).displayZoom
            7 -> (instance as RoomLensReadyEvent).wideZoom
            8 -> (instance as RoomLensReadyEvent).errorCode
            else -> throw IndexOutOfBoundsException(index.toString())
        }

        /**
         * The cast to List<String> can only check that value is a List, because element types are
         * erased at runtime. A list holding non-strings passes here and fails only when an element
         * is later read as a String, and this suppression silences that unchecked-cast warning.
         */
        @Suppress("UNCHECKED_CAST")
        override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
            // The non-null casts for indices 0 to 3 throw when value is null. Index 1 needs a boxed
            // Int, so a Long or Double throws instead of being converted. Indices 4 to 8 accept
            // null, which clears that optional field.
            when(index) {
                0 -> (instance as RoomLensReadyEvent).requestId = value as String
                1 -> (instance as RoomLensReadyEvent).generation = value as Int
                2 -> (instance as RoomLensReadyEvent).status = value as String
                3 -> (instance as RoomLensReadyEvent).availableModes = value as List<String>
                4 -> (instance as RoomLensReadyEvent).selectedMode = value as String?
                5 -> (instance as RoomLensReadyEvent).selectedLensKey = value as String?
                6 -> (instance as RoomLensReadyEvent).displayZoom = value as Double?
                7 -> (instance as RoomLensReadyEvent).wideZoom = value as Double?
                8 -> (instance as RoomLensReadyEvent).errorCode = value as String?

                else -> throw IndexOutOfBoundsException(index.toString())
            }
        }

        @JvmField
        val `__pika$IntrospectionData` = PIntrospectionData(
            RoomLensReadyEvent::class.java,
            annotations = arrayOf(
                PAnnotation(OptimizedRecord::class.java, emptyMap())
            ),
            properties = arrayOf(
                PProperty(
                    name = "requestId",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING,
                    index = 0,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "generation",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.INT,
                    index = 1,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "status",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING,
                    index = 2,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "availableModes",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.getOrCreateParameterized(List::class.java, false, listOf(
                        PTypeDescriptorRegistry.STRING
                    ), null),
                    index = 3,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "selectedMode",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING_NULLABLE,
                    index = 4,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "selectedLensKey",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING_NULLABLE,
                    index = 5,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "displayZoom",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.DOUBLE_NULLABLE,
                    index = 6,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "wideZoom",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.DOUBLE_NULLABLE,
                    index = 7,
                    propertyAccessor = this,
                    false, true, false
                ),
                PProperty(
                    name = "errorCode",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING_NULLABLE,
                    index = 8,
                    propertyAccessor = this,
                    false, true, false
                )
            ),
            functions = arrayOf(
                PFunction(
                    name = "component1",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component2",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component3",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component4",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component5",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component6",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component7",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component8",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "component9",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "copy",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "toString",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "hashCode",
                    visibility = PVisibility.PUBLIC
                ),
                PFunction(
                    name = "equals",
                    visibility = PVisibility.PUBLIC
                )
            ),
            null
        )
    }

    /**
     * Returns the single descriptor held by __Pika, so all instances share one introspection
     * object and nothing is built per call.
     */
    override fun getIntrospectionData(): PIntrospectionData<*> = __Pika.`__pika$IntrospectionData`
}
