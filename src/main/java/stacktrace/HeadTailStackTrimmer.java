/*
 * Cuts an over-long stack trace to maxElementCount elements by keeping its first and last frames
 * and dropping the middle; shorter traces come back as the same array.
 */
package stacktrace;

public class HeadTailStackTrimmer implements StackTrimmer {
    public final int maxElementCount;

    public HeadTailStackTrimmer(int maxElementCount) {
        this.maxElementCount = maxElementCount;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTraceElements) {
        if (stackTraceElements.length <= maxElementCount) {
            return stackTraceElements;
        }

        // The head gets the odd element: maxElementCount 5 gives tailCount 2 and headCount 3, so a
        // 10-element trace keeps indexes 0 to 2 and 8 to 9.
        int tailCount = maxElementCount / 2;
        int headCount = maxElementCount - tailCount;

        StackTraceElement[] trimmedElements = new StackTraceElement[maxElementCount];

        System.arraycopy(stackTraceElements, 0, trimmedElements, 0, headCount);
        System.arraycopy(stackTraceElements, stackTraceElements.length - tailCount, trimmedElements, headCount, tailCount);

        return trimmedElements;
    }
}
