/*
 * Wraps one Ticket in a raw Consumer, so each value it accepts becomes that ticket's config
 * string.
 */
package id.mit.ineom.m.android.model;

import java.util.function.Consumer;

public final class TicketConfigSetter implements Consumer {
   public final Ticket ticket;

   public TicketConfigSetter(Ticket ticket) {
      this.ticket = ticket;
   }

   /**
    * The cast makes non-String input throw ClassCastException, while null passes the cast and
    * reaches the setter unchanged.
    */
   @Override
   public final void accept(Object ticketConfig) {
      this.ticket.setTicketConfig((String)ticketConfig);
   }

   @Override
   public Consumer andThen(Consumer consumer){
      return Consumer.super.andThen(consumer);
   }
}
