/*
 * Lists key press, repeat and release event names as NomeDeEventosDix constants.
 */
package elvivel.jadix.eventos.nomes;

public enum NomeDeEventosDeTeclado implements NomeDeEventosDix {
    TECLA_PRESSIONADA, TECLA_REPETIDA, TECLA_SOLTA
}
