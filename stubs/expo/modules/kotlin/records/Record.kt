/*
 * Stand-in for the record type of the host's module runtime, which is not fetched here. It marks a
 * class that the host may build from a JavaScript object and turn back into one; the records
 * implement it and call none of its members, so it declares none.
 */
package expo.modules.kotlin.records

interface Record
