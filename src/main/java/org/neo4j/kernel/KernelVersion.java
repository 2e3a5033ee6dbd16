/*
 * The kernel version that a log file is written for, as one version number.
 */
package org.neo4j.kernel;

public record KernelVersion(int version) {}
