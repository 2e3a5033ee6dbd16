/*
 * Tests of building the next log header from the live one.
 */
package org.neo4j.wal.rotation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.neo4j.kernel.KernelVersion;
import org.neo4j.wal.entry.LogFormat;

class NextLogHeaderTest {
    /**
     * Shared starting header: each test builds from it and expects any field the builder leaves
     * unset to keep its value here.
     */
    private final NextLogHeader live = new NextLogHeader(new KernelVersion(5), new LogFormat(1), 41, 3, 2, 100);

    @Test
    void tailChangesIndexAndChecksumAndKeepsTermAndMaxTxId() {
        // withTail(42, 7) is expected to replace only the third and fourth constructor values, 41
        // and 3, while 2 and 100 stay.
        assertEquals(
                new NextLogHeader(new KernelVersion(5), new LogFormat(1), 42, 7, 2, 100),
                NextLogHeader.builder().withTail(42, 7).build(live));
    }

    @Test
    void unsetOrNullFieldsComeFromLive() {
        assertEquals(live, NextLogHeader.builder().build(live));
        // Passing null to an override counts as not setting it, so the result still equals live.
        assertEquals(live, NextLogHeader.builder().withKernelVersion(null).withLogFormat(null).build(live));
    }

    @Test
    void extendedTailChangesAllFourWithZeroAsOverride() {
        // Zeros count as real values rather than as unset, so all four tail numbers become 0.
        assertEquals(
                new NextLogHeader(new KernelVersion(5), new LogFormat(1), 0, 0, 0, 0),
                NextLogHeader.builder().withTail(0, 0, 0, 0).build(live));
    }

    @Test
    void versionAndFormatOverridesKeepTheTail() {
        // Moving version and format to 6 and 2 leaves 41, 3, 2 and 100 as they were.
        assertEquals(
                new NextLogHeader(new KernelVersion(6), new LogFormat(2), 41, 3, 2, 100),
                NextLogHeader.builder()
                        .withKernelVersion(new KernelVersion(6))
                        .withLogFormat(new LogFormat(2))
                        .build(live));
    }
}
