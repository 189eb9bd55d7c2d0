/*
 * Declares an empty fragment subclass with no layout or behaviour of its own.
 */
package app.ui.placeholder

import androidx.fragment.app.Fragment as m_2

class BlankFragment : m_2()
