package elvivel.jadix.eventos.nomes;

/**
 * Toda enumeração que modela eventos na DIX deve implementar esta interface.
 */
public interface NomeDeEventosDix {
    
}
