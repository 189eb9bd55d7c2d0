/*
 * Single callback that receives a trigger identified by a byte id.
 */
package app.callbacks3;

public interface OnTriggerListener {
    void onTrigger(byte triggerId);
}
