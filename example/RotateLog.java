/*
 * Example: builds the next log header from a live one, changing only the tail.
 * Run after the build with: java -cp target/classes example/RotateLog.java
 */
import org.neo4j.kernel.KernelVersion;
import org.neo4j.wal.entry.LogFormat;
import org.neo4j.wal.rotation.NextLogHeader;

public class RotateLog {
    public static void main(String[] args) {
        NextLogHeader live = new NextLogHeader(new KernelVersion(5), new LogFormat(1), 41, 3, 2, 100);
        NextLogHeader next = NextLogHeader.builder().withTail(42, 7).build(live);
        System.out.println("live: " + live);
        System.out.println("next: " + next);
    }
}
