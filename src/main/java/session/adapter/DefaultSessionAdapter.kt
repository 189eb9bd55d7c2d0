/*
 * Reuses ViewInflater.DefaultViewInflater unchanged, as an internal subclass that adds no members.
 */
package session.adapter

import app.view.ViewInflater

internal class DefaultSessionAdapter : ViewInflater.DefaultViewInflater() {

}
