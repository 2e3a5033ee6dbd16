/*
 * Holds the header values for the next log file and builds them by overriding chosen fields of a
 * live header. Callers set only what changes, then call build with the current header, which
 * supplies every field left unset. Tail values change in groups: the append index with the
 * checksum, and optionally the term with the previous max transaction id.
 */
package org.neo4j.wal.rotation;

import org.neo4j.kernel.KernelVersion;
import org.neo4j.wal.entry.LogFormat;

public record NextLogHeader(
        KernelVersion kernelVersion,
        LogFormat logFormat,
        long lastAppendIndex,
        int previousChecksum,
        long lastTerm,
        long previousMaxTxId) {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private KernelVersion kernelVersion;
        private LogFormat logFormat;
        /**
         * Flags mark the tail as set instead of null checks, because these primitive fields have
         * no unset value and zero is a legal override.
         */
        private boolean hasTail;
        private long lastAppendIndex;
        private int previousChecksum;
        private boolean hasExtendedTail;
        private long lastTerm;
        private long previousMaxTxId;

        private Builder() {}

        public Builder withKernelVersion(KernelVersion kernelVersion) {
            this.kernelVersion = kernelVersion;
            return this;
        }

        public Builder withLogFormat(LogFormat logFormat) {
            this.logFormat = logFormat;
            return this;
        }

        public Builder withTail(long lastAppendIndex, int previousChecksum) {
            hasTail = true;
            this.lastAppendIndex = lastAppendIndex;
            this.previousChecksum = previousChecksum;
            return this;
        }

        /**
         * Delegating to the two-argument form means an extended tail always marks the basic tail
         * as set too.
         */
        public Builder withTail(long lastAppendIndex, int previousChecksum, long lastTerm, long previousMaxTxId) {
            withTail(lastAppendIndex, previousChecksum);
            hasExtendedTail = true;
            this.lastTerm = lastTerm;
            this.previousMaxTxId = previousMaxTxId;
            return this;
        }

        // Values not set on this builder are taken from the live header.
        public NextLogHeader build(NextLogHeader live) {
            // For example, a builder given only withTail(42, 7) yields index 42 and checksum 7,
            // with the version, format, term and max id copied from live.
            return new NextLogHeader(
                    kernelVersion != null ? kernelVersion : live.kernelVersion(),
                    logFormat != null ? logFormat : live.logFormat(),
                    hasTail ? lastAppendIndex : live.lastAppendIndex(),
                    hasTail ? previousChecksum : live.previousChecksum(),
                    hasExtendedTail ? lastTerm : live.lastTerm(),
                    hasExtendedTail ? previousMaxTxId : live.previousMaxTxId());
        }
    }
}
