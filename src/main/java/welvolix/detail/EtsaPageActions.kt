/*
 * Combines refresh and ticket request into one contract for the ETSA page.
 */
package welvolix.detail

interface EtsaPageActions : RefreshListener, TicketRequester
