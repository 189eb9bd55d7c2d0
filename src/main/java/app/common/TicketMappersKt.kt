/*
 * Converts a flat TicketJson record, whose related values arrive as separate nullable columns,
 * into nested ticket model objects, and adds a few checks on a built Ticket2. Most lookup mappers
 * follow one rule: a code is kept only when its matching name is a String, and the object is built
 * only if the code is also non-null. The Sla mappers never return null. The assignee mapper calls
 * the organization and role mappers, and the type mapper calls the subtype mapper, so those
 * results nest.
 */
package app.common

import app.result.User2 as AuthUser
import app.ticket2.Location
import app.ticket2.Organization
import app.ticket2.Priority
import app.ticket2.Sla
import app.ticket2.Site2
import app.ticket2.Ticket2
import app.ticket2.Nossa
import app.ticket2.TicketReference
import app.ticket2.TicketUrgency
import app.ticket2.User2
import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.InvestigationDriver
import id.mit.cts.data.NetworkCategory
import id.mit.cts.data.ProblemCategory
import id.mit.cts.data.ResolutionCategory
import id.mit.cts.data.Role
import id.mit.cts.data.RootCauseCategory
import id.mit.cts.data.ServiceCategory
import id.mit.cts.data.Status2
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSeverity
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import id.mit.cts.data.adapter.TicketJson
import id.mit.cts.data.isActiveType
import id.mit.cts.data.isInactiveType

/**
 * Yields null unless both the secondary code and its name are present: takeIf drops the code when
 * the name is null, and ?.let skips a null code. For example, code "N2" with a null name gives
 * null.
 */
fun TicketJson.toNetworkCategorySecondary(): NetworkCategory? =
     networkCategory2Code.takeIf { networkCategory2Name is String }
        ?.let {
            NetworkCategory(
                code = it,
                name = networkCategory2Name.orEmpty()
            )
        }

fun TicketJson.toNetworkCategoryTertiary(): NetworkCategory? =
     networkCategory3Code.takeIf { networkCategory3Name is String }
        ?.let {
            NetworkCategory(
                code = it,
                name = networkCategory3Name.orEmpty()
            )
        }

/**
 * Built only when the ticket status is a String and the number is non-null, because takeIf hands
 * the number to ?.let.
 */
fun TicketJson.toContactInfo(): Nossa? =
    nossaNumber.takeIf { nossaTicketStatus is String }?.let {
        Nossa(
            number = nossaNumber.orEmpty(),
            ticketStatus = nossaTicketStatus.orEmpty(),
            complaint = nossaComplaint,
            mobile = nossaMobile,
            email = nossaEmail,
            totalSite = nossaSiteTotal,
            detailSite = nossaSiteDetail,
            location = nossaLatitude?.let { lat ->
                nossaLongitude?.let {
                    // Location is set only when latitude and longitude are both present; otherwise
                    // it is null but the rest of the record is still built.
                    Location(
                        lat, it
                    )
                }
            }
        )
    }

/**
 * The casts are needed because destructured Pair components keep their nullable types even after
 * the takeIf check; shortName may still be null.
 */
fun TicketJson.toOrganization(): Organization? =
    (
        assigneeGroupId to assigneeGroup
    ).takeIf { (id, name) -> id is Int && name is String }?.let { (id, name) ->
        Organization(
            id = id as Int,
            name = name as String,
            shortName = assigneeGroupShortName
        )
    }

/**
 * Delegates to the shared code-and-name helper, so a missing pending code or name gives null.
 */
fun TicketJson.toPendingReason(): StatusChangeReason? =
    createStatusChangeReason(pendingReasonCode, pendingReasonName)

fun TicketJson.toPriority(): Priority? =
     priorityCode.takeIf { priorityName is String }
        ?.let {
            Priority(
                code = it,
                name = priorityName.orEmpty()
            )
        }

/**
 * Needs id and username; the username fills both name and assignee, and role is always null.
 */
fun TicketJson.toProblemAnalyst(): User2? =
     userProblemAnalystId.takeIf {
        userProblemAnalystUsername is String
    }?.let {
        User2(
            id = it,
            name = userProblemAnalystUsername.orEmpty(),
            assignee = userProblemAnalystUsername.orEmpty(),
            fullName = userProblemAnalystName,
            role = null
        )
    }

/**
 * The three problem category levels share createProblemCategory and differ only in which numbered
 * columns they pass.
 */
fun TicketJson.toProblemCategoryPrimary(): ProblemCategory? =
    createProblemCategory(problemCategory1Code, problemCategory1Name)

fun TicketJson.toProblemCategorySecondary(): ProblemCategory? =
    createProblemCategory(problemCategory2Code, problemCategory2Name)

fun TicketJson.toProblemCategoryTertiary(): ProblemCategory? =
    createProblemCategory(problemCategory3Code, problemCategory3Name)

/**
 * Each resolution category level repeats the code-and-name rule inline with its own columns.
 */
fun TicketJson.toResolutionCategoryPrimary(): ResolutionCategory? =
     resolutionCategory1Code.takeIf { resolutionCategory1Name is String }
        ?.let {
            ResolutionCategory(
                code = it,
                name = resolutionCategory1Name.orEmpty()
            )
        }

fun TicketJson.toResolutionCategorySecondary(): ResolutionCategory? =
     resolutionCategory2Code.takeIf { resolutionCategory2Name is String }
        ?.let {
            ResolutionCategory(
                code = it,
                name = resolutionCategory2Name.orEmpty()
            )
        }

fun TicketJson.toResolutionCategoryTertiary(): ResolutionCategory? =
     resolutionCategory3Code.takeIf { resolutionCategory3Name is String }
        ?.let {
            ResolutionCategory(
                code = it,
                name = resolutionCategory3Name.orEmpty()
            )
        }

/**
 * Never null: the Sla is built even when both resolved columns are null, so callers must check its
 * fields rather than the object.
 */
fun TicketJson.toResolvedRecord(): Sla =
    Sla(
        duration = resolvedDuration,
    maxDuration = resolvedMaxDuration
    )

fun TicketJson.toResponseRecord(): Sla =
    Sla(
        duration = responseDuration,
    maxDuration = responseMaxDuration
    )

fun TicketJson.toReviewRecord(): Sla =
    Sla(
        duration  = reviewDuration   ,
    maxDuration = reviewMaxDuration,
    )

/**
 * Root cause goes to a fourth level, unlike the other categories here; all four levels pass
 * through createRootCauseCategory.
 */
fun TicketJson.toRootCauseCategoryPrimary(): RootCauseCategory? =
    createRootCauseCategory(rootCauseCategory1Code, rootCauseCategory1Name)

fun TicketJson.toRootCauseCategorySecondary(): RootCauseCategory? =
    createRootCauseCategory(rootCauseCategory2Code, rootCauseCategory2Name)

fun TicketJson.toRootCauseCategoryTertiary(): RootCauseCategory? =
    createRootCauseCategory(rootCauseCategory3Code, rootCauseCategory3Name)

fun TicketJson.toRootCauseCategoryQuaternary(): RootCauseCategory? =
    createRootCauseCategory(rootCauseCategory4Code, rootCauseCategory4Name)

/**
 * Service categories keep the inline pattern: a code survives only when its name is a String.
 */
fun TicketJson.toServiceCategoryPrimary(): ServiceCategory? =
       serviceCategory1Code.takeIf { serviceCategory1Name is String }
           ?.let {
               ServiceCategory(
                   code = it,
                   name = serviceCategory1Name.orEmpty()
               )
           }

fun TicketJson.toServiceCategorySecondary(): ServiceCategory? =
       serviceCategory2Code.takeIf { serviceCategory2Name is String }
           ?.let {
               ServiceCategory(
                   code = it,
                   name = serviceCategory2Name.orEmpty()
               )
           }

fun TicketJson.toServiceCategoryTertiary(): ServiceCategory? =
       serviceCategory3Code.takeIf { serviceCategory3Name is String }
           ?.let {
               ServiceCategory(
                   code = it,
                   name = serviceCategory3Name.orEmpty()
               )
           }

/**
 * May return null, which toSeverityColor maps to the general status color.
 */
fun TicketJson.toTicketSeverity(): TicketSeverity? =
    severityCode.takeIf { severityName is String }?.let {
        TicketSeverity(
            code = it,
            name = severityName.orEmpty(),
        )
    }

/**
 * Checks the name with != null rather than a type test; the id must also be non-null for ?.let to
 * run, and the third Site2 argument is always null.
 */
fun TicketJson.toSite(): Site2? =
    siteId.takeIf { siteName != null }?.let {
        Site2(
            it,
            siteName!!,
            null
        )
    }

/**
 * The overall SLA also copies slaStatus, which the resolved, response and review mappers leave
 * out.
 */
fun TicketJson.toSla(): Sla =
    Sla(
        duration = slaDuration,
         maxDuration = slaMaxDuration,
         status = slaStatus
    )

/**
 * Kept only when the child ticket id is an Int and the reference id is non-null; relationType may
 * be null.
 */
fun TicketJson.toTicketReference(): TicketReference? =
    ticketReferenceId.takeIf { ticketReferencesChildTicket is Int }?.let {
        TicketReference(
            id = it,
            childTicketId = ticketReferencesChildTicket!!,
            relationType = ticketReferencesRelationType
        )
    }

/**
 * Alarm categories follow the code-and-name rule at three levels, each written out separately.
 */
fun TicketJson.toAlarmCategoryPrimary(): AlarmCategory? =
       alarmCategory1Code.takeIf { alarmCategory1Name is String }?.let {
           AlarmCategory(
               code = it,
               name = alarmCategory1Name.orEmpty()
           )
       }

/**
 * Reorders the arguments for Status2.from, which takes the code first, then the id, then the name.
 */
fun createStatus(statusId: Int, statusCode: String, statusName: String): Status2 =
    Status2.from(statusCode, statusId, statusName)

/**
 * Status has no presence check, unlike the lookup mappers: statusId, statusCode and statusName are
 * passed straight through.
 */
fun TicketJson.toTicketStatus(): Status2 =
    createStatus(statusId,
        statusCode,
        statusName
        )

fun TicketJson.toAlarmCategorySecondary(): AlarmCategory? =
    alarmCategory2Code.takeIf { alarmCategory2Name is String }?.let {
        AlarmCategory(
            code = it,
            name = alarmCategory2Name.orEmpty()
        )
    }

fun TicketJson.toTicketSubtype(): TicketSubtype =
    TicketSubtype(
            code = subtypeCode,
            name = subtypeName,
    )

fun TicketJson.toAlarmCategoryTertiary(): AlarmCategory? =
     alarmCategory3Code.takeIf {
        alarmCategory3Name is String
    }?.let {
        AlarmCategory(
            code = it,
            name = alarmCategory3Name.orEmpty()
        )
    }

/**
 * Nests the subtype by calling toTicketSubtype, so the type and its subtype come from the same
 * record.
 */
fun TicketJson.toTicketType(): TicketType =
    TicketType(
        code = typeCode,
        name = typeName,
        subtype = toTicketSubtype()
    )

/**
 * All three of id, username and email must be set. Full name, organization and role are optional:
 * toOrganization and toAssigneeRole can each return null without blocking the assignee.
 */
fun TicketJson.toAssignee(): User2? =
    Triple(userAssigneeId, userAssigneeName, userAssignee).takeIf { (id, username, email) ->
        id is Int && username is String && email is String
    }?.let {
        (id, username, email) ->
        User2(
            id = id as Int,
            name = username as String,
            fullName = userAssigneeFullName,
            organization = toOrganization(),
            role = toAssigneeRole(),
            assignee = email as String,
        )
    }

fun TicketJson.toUrgency(): TicketUrgency? =
         urgencyCode.takeIf { urgencyName is String }
            ?.let {
                TicketUrgency(
                    code = it,
                    name = urgencyName.orEmpty()
                )
            }

/**
 * The single role name fills both fullName and shortName, so role 7 named X yields Role(7, X, X).
 */
fun TicketJson.toAssigneeRole(): Role? =
    (roleAssigneeId to roleAssigneeName)
        .takeIf { (id, name) -> id is Int && name is String }?.let { (id, name) ->
            Role(
                id = id as Int,
                fullName = name as String,
                shortName = name
            )
        }

/**
 * False when the ticket has no assignee; otherwise the result is whatever isNameMatch reports for
 * the given user.
 */
fun Ticket2.canUserAccess(user: AuthUser): Boolean =
    assignee
        ?.let {
            it.isNameMatch(user)
        } ?: false

fun TicketJson.toBroadcast(): Sla =
    Sla(
        time = broadcastTime,
        duration = broadcastDuration,
        maxDuration = broadcastMaxDuration
    )

/**
 * Delegates to the isActiveType check on the typeInfo of the ticket's type.
 */
fun Ticket2.isActiveType(): Boolean =
    type.typeInfo.isActiveType()

fun TicketJson.toClosed(): Sla =
    Sla(
        duration = closedDuration,
         maxDuration = closedMaxDuration
    )

/**
 * Like isActiveType, this delegates to typeInfo; the two checks are separate calls, and neither is
 * computed from the other.
 */
fun Ticket2.isInactiveType(): Boolean =
    type.typeInfo.isInactiveType()

/**
 * The time comes from closedTime, while the duration and limit come from the closing columns.
 */
fun TicketJson.toClosing(): Sla =
    Sla(
        time = closedTime,
        duration = closingDuration,
        maxDuration = closingMaxDuration
    )

private fun createProblemCategory(code: String?, name: String?): ProblemCategory? =
    code.takeIf {
        name is String
    }?.let {
        ProblemCategory(
            code = it,
            name = name.orEmpty()
        )
    }

fun TicketJson.toCompletedReason(): StatusChangeReason? =
    createStatusChangeReason(completedReasonCode, completedReasonName)

/**
 * Used for both pending and completed reasons, with the same code-and-name rule.
 */
private fun createStatusChangeReason(code: String?, name: String?): StatusChangeReason? =
    code.takeIf {
        name is String
    }?.let {
        StatusChangeReason(
            code = it,
            name = name.orEmpty()
        )
    }

/**
 * The coordinator needs an id and a username. Its role is set only when roleCoordinatorId is an
 * Int and roleCoordinatorName is a String; otherwise role is null while the user is still built.
 */
fun TicketJson.toCoordinator(): User2? =
    userCoordinatorId.takeIf {
        userCoordinatorUsername is String
    }?.let {
        User2(
            id = it,
            name = userCoordinatorUsername.orEmpty(),
            assignee = userCoordinatorUsername.orEmpty(),
            fullName = userCoordinatorName,
            role = when (
                (roleCoordinatorId to roleCoordinatorName).takeIf { (id, name) ->
                    id is Int && name is String
                }
            ) {
                // A null Pair means the role check failed; the else branch rereads the id
                // property, and orEmpty keeps the name typed as non-null.
                null -> null
                else -> roleCoordinatorId?.let {
                    id -> Role(
                        id = id,
                        fullName = roleCoordinatorName.orEmpty(),
                        shortName = roleCoordinatorName.orEmpty()
                    )
                }
            }
        )
    }

private fun createRootCauseCategory(code: String?, name: String?): RootCauseCategory? =
     code.takeIf { name is String }
        ?.let {
            RootCauseCategory(
                code = it,
                name = name.orEmpty()
            )
        }

fun TicketJson.toCorrection(): Sla =
    Sla(
        duration = correctionDuration,
         maxDuration = correctionMaxDuration,
    )

/**
 * Always returns a creator with a non-null Role, built from the creator columns without any
 * presence check; the creator name fills both name and assignee.
 */
fun TicketJson.toCreator(): User2 =
    User2(
        id = userCreatorId,
        name = userCreatorName,
        assignee = userCreatorName,
        role = Role(
            id = roleCreatorId,
            fullName = roleCreatorName,
            shortName = roleCreatorName
        ),
    )

fun TicketJson.toDemarcation(): Sla =
    Sla(
        duration = demarcationDuration,
    maxDuration = demarcationMaxDuration,
    time = demarcationTime    ,
    )

/**
 * Null unless both clearedTime and occurredTime are set; otherwise formatElapsedHms formats the
 * span from the occurred time to the cleared time.
 */
fun Ticket2.formatDuration(): String? =
    clearedTime.takeIf {
        null != occurredTime
    }?.let {
        it.formatElapsedHms(
            from = occurredTime!!
        )
    }

fun TicketJson.toFirstTimeRight(): Sla =
    Sla(
        duration = ftrDuration,
        maxDuration = ftrMaxDuration,
        time = ftrTime    ,
    )

fun TicketJson.toImpact(): TicketImpact? =
    impactCode.takeIf {
        impactName is String
    }?.let {
        TicketImpact(
            code = it,
            name = impactName.orEmpty()
        )
    }

fun TicketJson.toInvestigation(): Sla =
    Sla(
        duration = investigationDuration,
    maxDuration = investigationMaxDuration,
    )

/**
 * Code and name are required; the description is optional and is copied even when null.
 */
fun TicketJson.toInvestigationDriver(): InvestigationDriver? =
     investigationDriverCode.takeIf { investigationDriverName is String }
        ?.let {
            InvestigationDriver(
                code = it,
                name = investigationDriverName.orEmpty(),
                description = investigationDriverDescription
            )
        }

/**
 * The four level SLAs, zero to three, each copy duration, limit and status from their own l0 to l3
 * columns.
 */
fun TicketJson.toLevelZero(): Sla =
    Sla(
        duration = l0Duration,
    maxDuration = l0MaxDuration,
    status = l0Status,
    )

fun TicketJson.toLevelOne(): Sla =
    Sla(
        duration = l1Duration,
    maxDuration = l1MaxDuration,
    status = l1Status,
    )

fun TicketJson.toLevelTwo(): Sla =
    Sla(
        duration = l2Duration,
        maxDuration = l2MaxDuration,
        status = l2Status,
    )

fun TicketJson.toLevelThree(): Sla =
    Sla(
        duration = l3Duration,
        maxDuration = l3MaxDuration,
        status = l3Status,
    )

/**
 * Needs the id and name of the last updater; that name fills both name and assignee, and role is
 * null.
 */
fun TicketJson.toLastUpdatedUser(): User2? =
     userLastUpdatedId.takeIf {
        userLastUpdatedName is String
    }?.let {
        User2(
            id = it,
            name = userLastUpdatedName.orEmpty(),
            assignee = userLastUpdatedName.orEmpty(),
            role = null
        )
    }

/**
 * Latitude is kept only when longitude is a Double, so a Location is created only when both
 * coordinates are present; the !! relies on that check.
 */
fun TicketJson.toLocation(): Location? =
    latitude.takeIf { longitude is Double }?.let { lat ->
        Location(lat, longitude!!)
    }

/**
 * The primary network category uses the same pairing rule as the secondary and tertiary mappers.
 */
fun TicketJson.toNetworkCategoryPrimary(): NetworkCategory? =
    networkCategory1Code.takeIf { networkCategory1Name is String }
        ?.let {
            NetworkCategory(
                code = it,
                name = networkCategory1Name.orEmpty()
            )
        }
