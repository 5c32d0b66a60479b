// Stand-in for kotlinx-coroutines' CancellableContinuationImpl under its obfuscated name: resumeWith of a Continuation.
package awaiting;

public interface ResumableAwaiter extends Awaiter {
}
