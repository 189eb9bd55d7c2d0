package app.inventory

/**
 * Marks the inventory records the dummy generator hands out (AC, genset, printer, tower data).
 */
interface IdToken
