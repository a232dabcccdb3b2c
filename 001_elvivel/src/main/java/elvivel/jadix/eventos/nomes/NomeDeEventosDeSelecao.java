/*
 * Holds a single event name, SELECIONADO, typed as a NomeDeEventosDix.
 */
package elvivel.jadix.eventos.nomes;

public enum NomeDeEventosDeSelecao implements NomeDeEventosDix {
    SELECIONADO
}
