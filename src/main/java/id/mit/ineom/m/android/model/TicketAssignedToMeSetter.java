/*
 * Wraps one Ticket in a raw Consumer, so each value it accepts is written to that ticket's
 * assigned-to-me flag.
 */
package id.mit.ineom.m.android.model;

import java.util.function.Consumer;

public final class TicketAssignedToMeSetter implements Consumer {
   public final Ticket ticket;

   public TicketAssignedToMeSetter(Ticket ticket) {
      this.ticket = ticket;
   }

   /**
    * The cast makes any non-Boolean input fail with ClassCastException before the ticket is
    * touched, while null passes the cast.
    */
   @Override
   public final void accept(Object assignedToMe) {
      this.ticket.setAssignedToMe((Boolean)assignedToMe);
   }

   @Override
   public Consumer andThen(Consumer consumer){
      return Consumer.super.andThen(consumer);
   }
}
