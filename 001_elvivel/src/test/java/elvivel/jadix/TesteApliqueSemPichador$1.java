package elvivel.jadix;

/**
 * Declares no members, so it has no behaviour of its own.
 */
class TesteApliqueSemPichador$1 {
}
