package elvivel.jadix.interno;

/**
 * Empty class with no members. None of the tests shown refer to it.
 */
class TesteLocalizadorDeServicos$1 {
}
