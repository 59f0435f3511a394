/*
 * Holds a lens request as an Expo record with two string fields, mode and requestId, and gives it
 * value semantics through explicit toString, hashCode and equals. The nested __Pika object maps
 * index 0 to mode and index 1 to requestId for both reading and writing. Its descriptor, returned
 * by getIntrospectionData, declares the same two properties with the same indices.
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
 * Both fields have defaults, so the record can be built with no arguments and then gets mode auto.
 * They are var so __Pika can assign them after construction.
 */
@OptimizedRecord
data class RoomLensRequest(
  @Field var mode: String = "auto",
  @Field var requestId: String = "",
) : Record, PIntrospectionProvider {

    override fun toString(): String {
        return "RoomLensRequest(" +
                "mode=${ mode }, " +
                "requestId=${ requestId }" +
                ")"
    }

    /**
     * Example: mode a and requestId b give 31 * 97 + 98 = 3105, since a one-character string
     * hashes to its char code. Swapping the two values gives 31 * 98 + 97 = 3135, so field order
     * matters.
     */
    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + requestId.hashCode()
        return result
    }

    /**
     * Two requests are equal only when both strings match exactly, so case and whitespace
     * differences count.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is RoomLensRequest && this.mode == other.mode && this.requestId == other.requestId
    }

    /**
     * One shared accessor for every RoomLensRequest, which is cast from instance on each call.
     */
    object __Pika : PPropertyAccessor {

        /**
         * Any index other than 0 or 1 throws IndexOutOfBoundsException carrying the index.
         */
        override fun `__pika$PropertyGet`(instance: Any?, index: Int): Any? = when(index) {
            0 -> (instance as RoomLensRequest).mode
            1 -> (instance as RoomLensRequest).requestId
            else -> throw IndexOutOfBoundsException(index.toString())
        }

        /**
         * Both fields are non-null Strings, so a null or non-string value fails the cast before
         * anything is assigned.
         */
        override fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?) {
            when(index) {
                0 -> (instance as RoomLensRequest).mode = value as String
                1 -> (instance as RoomLensRequest).requestId = value as String

                else -> throw IndexOutOfBoundsException(index.toString())
            }
        }

        /**
         * mode must stay at index 0 and requestId at index 1 to agree with the when branches
         * above.
         */
        @JvmField
        val `__pika$IntrospectionData` = PIntrospectionData(
            RoomLensRequest::class.java,
            annotations = arrayOf(
                PAnnotation(OptimizedRecord::class.java, emptyMap())
            ),
            properties = arrayOf(
                PProperty(
                    name = "mode",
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
                    name = "requestId",
                    visibility = PVisibility.PUBLIC,
                    annotations = arrayOf(
                        PAnnotation(Field::class.java, emptyMap())
                    ),
                    type = PTypeDescriptorRegistry.STRING,
                    index = 1,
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
     * Hands back the shared descriptor from __Pika rather than building one per instance.
     */
    override fun getIntrospectionData(): PIntrospectionData<*> = __Pika.`__pika$IntrospectionData`
}
