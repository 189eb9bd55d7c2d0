/*
 * Wraps one Ticket in a raw Consumer, so each value it accepts is written to that ticket's
 * assigned flag.
 */
package id.mit.ineom.m.android.model;

import java.util.function.Consumer;

public final class TicketAssignedSetter implements Consumer {
   public final Ticket ticket;

   public TicketAssignedSetter(Ticket ticket) {
      this.ticket = ticket;
   }

   /**
    * The cast makes any non-Boolean input fail with ClassCastException before the ticket is
    * touched, while null passes the cast.
    */
   @Override
   public final void accept(Object assigned) {
      this.ticket.setAssigned((Boolean)assigned);
   }

   @Override
   public Consumer andThen(Consumer consumer){
      return Consumer.super.andThen(consumer);
   }

}
