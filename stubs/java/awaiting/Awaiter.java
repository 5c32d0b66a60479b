// Stand-in for kotlinx-coroutines' CancellableContinuation under its obfuscated name (the await of a Task).
package awaiting;

import kotlinx.coroutines.CancellableContinuation;

public interface Awaiter extends CancellableContinuation<Object> {
}
