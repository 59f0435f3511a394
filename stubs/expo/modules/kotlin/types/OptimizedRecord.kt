/*
 * Stand-in for the annotation of the host's module runtime that marks a record whose fields are
 * reached through its introspection descriptor rather than by reflection. The runtime is not
 * fetched here; the records carry this annotation and name it by class in their descriptors.
 */
package expo.modules.kotlin.types

annotation class OptimizedRecord
