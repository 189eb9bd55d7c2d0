/*
 * Holds a user and their Role2; toString prints every field, the private email and phone included.
 */
package app.result

data class User2(
    val id: String,
    val username: String,
    val userFullName: String,
    private val email: String?,
    private val phone: String?,
    val role: Role2
){
    override fun toString() = "User(id=$id, username=$username, userFullName=$userFullName, email=$email, phone=$phone, role=$role)"
}
