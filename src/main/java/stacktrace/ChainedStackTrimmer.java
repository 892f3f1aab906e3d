/*
 * Shortens stack traces longer than 1024 elements by trying the given trimmers in order and, if
 * none gets under the limit, cutting the last result with a head-and-tail trimmer of maxTrimCount
 * elements.
 */
package stacktrace;

public class ChainedStackTrimmer implements StackTrimmer {
    private static final int MAX_STACK_LENGTH = 1024;

    public final StackTrimmer[] trimmers;
    public final HeadTailStackTrimmer fallback;

    public ChainedStackTrimmer(int maxTrimCount, StackTrimmer... trimmers) {
        this.trimmers = trimmers;
        this.fallback = new HeadTailStackTrimmer(maxTrimCount);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= MAX_STACK_LENGTH) {
            return stackTrace;
        }

        StackTraceElement[] elements = stackTrace;

        // Each trimmer works on the original trace; stop as soon as one result is short enough.
        for (StackTrimmer trimmer : trimmers) {
            if (elements.length <= MAX_STACK_LENGTH) {
                break;
            }

            elements = trimmer.trim(stackTrace);
        }

        if (elements.length > MAX_STACK_LENGTH) {
            // Example: a 3000-element trace that every trimmer leaves above 1024 ends as
            // maxTrimCount elements, or unchanged when maxTrimCount is not below its length, so
            // the result can still exceed 1024.
            elements = fallback.trim(elements);
        }

        return elements;
    }
}
