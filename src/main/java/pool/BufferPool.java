package pool;

/**
 * The pool of byte buffers that an image loader keeps for its readers.
 */
public class BufferPool {
}
