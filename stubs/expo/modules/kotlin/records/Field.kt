/*
 * Stand-in for the field annotation of the host's module runtime, which is not fetched here. It
 * marks each record property that crosses to JavaScript; the records also name it by class in
 * their introspection descriptors, among the annotations of a property, so it targets properties.
 */
package expo.modules.kotlin.records

@Target(AnnotationTarget.PROPERTY)
annotation class Field
