/*
 * Wraps one Ticket in a raw Consumer, so each value it accepts becomes that ticket's site priority
 * string.
 */
package id.mit.ineom.m.android.model;

import java.util.function.Consumer;

public final class TicketSitePrioritySetter implements Consumer {
   public final Ticket ticket;

   public TicketSitePrioritySetter(Ticket ticket) {
      this.ticket = ticket;
   }

   /**
    * The cast makes non-String input throw ClassCastException, while null passes the cast and
    * reaches the setter unchanged.
    */
   @Override
   public final void accept(Object sitePriority) {
      this.ticket.setSitePriority((String)sitePriority);
   }

   @Override
   public Consumer andThen(Consumer consumer){
      return Consumer.super.andThen(consumer);
   }

}
