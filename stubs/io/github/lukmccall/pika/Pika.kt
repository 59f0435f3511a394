/*
 * Stand-in for the introspection runtime that the records' descriptors are written against, which
 * is not fetched here. It holds only what the records call: the descriptor of a class with its
 * annotations, properties and functions, the accessor and provider interfaces, and a registry of
 * shared type descriptors. A host reads a descriptor to reach each property by its index through
 * its accessor.
 */
package io.github.lukmccall.pika

import java.util.concurrent.ConcurrentHashMap

enum class PVisibility { PUBLIC }

/**
 * An annotation on a class or property, by its annotation class and its arguments by name.
 */
class PAnnotation(
  annotationClass: Class<out Annotation>,
  arguments: Map<String, Any?>,
)

class PFunction(
  name: String,
  visibility: PVisibility,
)

/**
 * A type as a reader sees it: its Java class, whether it takes null and, for a generic type such as
 * List<String>, its type arguments.
 */
class PTypeDescriptor(
  val jClass: Class<*>,
  val isNullable: Boolean,
  val typeArguments: List<PTypeDescriptor> = emptyList(),
)

/**
 * Hands out one descriptor per type, so two properties of the same type share it.
 */
object PTypeDescriptorRegistry {
    @JvmField val STRING = PTypeDescriptor(String::class.java, false)
    @JvmField val STRING_NULLABLE = PTypeDescriptor(String::class.java, true)
    @JvmField val INT = PTypeDescriptor(Int::class.java, false)
    @JvmField val DOUBLE_NULLABLE = PTypeDescriptor(Double::class.javaObjectType, true)

    private val parameterized = ConcurrentHashMap<List<Any?>, PTypeDescriptor>()

    /**
     * Returns the descriptor of rawClass with these type arguments, made on the first call and the
     * same object on every later call with equal arguments. ownerType is the descriptor of the
     * enclosing type of a nested generic type, or null.
     */
    fun getOrCreateParameterized(
      rawClass: Class<*>,
      isNullable: Boolean,
      typeArguments: List<PTypeDescriptor>,
      ownerType: PTypeDescriptor?,
    ): PTypeDescriptor =
        parameterized.computeIfAbsent(listOf(rawClass, isNullable, typeArguments, ownerType)) {
            PTypeDescriptor(rawClass, isNullable, typeArguments)
        }
}

/**
 * Reads and writes the properties of instance by their index in its descriptor.
 */
interface PPropertyAccessor {
    fun `__pika$PropertyGet`(instance: Any?, index: Int): Any?

    fun `__pika$PropertySet`(instance: Any?, index: Int, value: Any?)
}

/**
 * One property of a descriptor: a host reaches its value as propertyAccessor at index.
 */
class PProperty(
  val name: String,
  visibility: PVisibility,
  annotations: Array<PAnnotation>,
  val type: PTypeDescriptor,
  val index: Int,
  val propertyAccessor: PPropertyAccessor,
  isLateinit: Boolean,
  isMutable: Boolean,
  isConst: Boolean,
)

/**
 * The descriptor of the class jClass; superclassData is that of its superclass, or null.
 */
class PIntrospectionData<T>(
  val jClass: Class<T>,
  val annotations: Array<PAnnotation>,
  val properties: Array<PProperty>,
  val functions: Array<PFunction>,
  superclassData: PIntrospectionData<*>?,
)

/**
 * A class that hands out its own descriptor.
 */
interface PIntrospectionProvider {
    fun getIntrospectionData(): PIntrospectionData<*>
}
