/*
 * The format of the entries in a log file, as one version number.
 */
package org.neo4j.wal.entry;

public record LogFormat(int version) {}
