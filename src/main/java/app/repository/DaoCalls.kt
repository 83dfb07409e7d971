/*
 * Suspend wrappers over the DAOs' continuation-passing methods, built on the same call helper as
 * ApiCalls.kt. Each one suspends until the DAO resumes the continuation it receives, or returns
 * the DAO's value straight away.
 */
package app.repository

import app.data.dao.ContactDao
import app.data.dao.DisplayConfigDao
import app.data.dao.LocationDao
import app.data.dao.MemberDao
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.data.models.DisplayConfig
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.Member

// The Java DAOs take the continuation last; these are the suspend forms the repositories call.

suspend fun MemberDao.deleteMember(memberId: String, tripId: String) {
    // The block body gives call no expected type, so the type argument is written out; the result
    // is discarded.
    call<b0.l> { deleteMember(memberId, tripId, it) }
}

suspend fun MemberDao.findMembersByTripId(tripId: String): List<Member> = call { findMembersByTripId(tripId, it) }

suspend fun MemberDao.insertMembers(members: List<Member>) {
    call<b0.l> { insertMembers(members, it) }
}

suspend fun LocationDao.insert(location: Location) {
    call<b0.l> { insert(location, it) }
}

suspend fun LocationDao.deleteForUser(userId: String) {
    call<b0.l> { deleteForUser(userId, it) }
}

/**
 * Not suspend: getLocation is called directly and its answer is returned on the caller's thread.
 */
fun LocationDao.getLocationByPersonId(personId: String): Location? = getLocation(personId)

suspend fun ContactDao.insertAll(contacts: List<Contact>) {
    call<b0.l> { insertAll(contacts, it) }
}

suspend fun ContactDao.loadContactByEmail(email: String): Contact? = call { loadContactByEmail(email, it) }

suspend fun DisplayConfigDao.getConfig(): DisplayConfig? = call { getConfig(it) }

suspend fun DisplayConfigDao.setConfig(config: DisplayConfig) {
    call<b0.l> { setConfig(config, it) }
}
