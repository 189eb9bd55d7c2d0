/*
 * Wraps one Ticket in a raw Consumer, so each value it accepts becomes that ticket's urgency
 * string.
 */
package id.mit.ineom.m.android.model;

import java.util.function.Consumer;

public final class TicketUrgencySetter implements Consumer {
   public final Ticket ticket;

   public TicketUrgencySetter(Ticket ticket) {
      this.ticket = ticket;
   }

   /**
    * The cast makes non-String input throw ClassCastException, while null passes the cast and
    * reaches the setter unchanged.
    */
   @Override
   public final void accept(Object urgency) {
      this.ticket.setUrgency((String)urgency);
   }

   @Override
   public Consumer andThen(Consumer consumer){
      return Consumer.super.andThen(consumer);
   }
}
