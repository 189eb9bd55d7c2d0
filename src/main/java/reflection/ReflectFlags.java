package reflection;

/**
 * Exposes the raw flag bits as a single int.
 */
public interface ReflectFlags extends s00.s_2 {
    int getFlags();
}
