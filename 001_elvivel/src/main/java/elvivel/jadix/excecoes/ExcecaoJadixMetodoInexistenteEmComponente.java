/*
 * Runtime exception for a method that a component cannot run. It stores both names in final fields
 * and quotes both in its message.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixMetodoInexistenteEmComponente extends
        ExcecaoJadixEmTempoDeExecucao {
    private static final long serialVersionUID = -5708186861958642346L;

    private final String metodo;
    
    private final String componente;
    

    public ExcecaoJadixMetodoInexistenteEmComponente(String componente, String metodo) {
        // The component name comes first in the message and the method name second, matching the
        // constructor's argument order (componente, metodo), which is easy to swap by mistake.
        super("O componente \"" + componente + "\" não pode executar o método \"" + metodo + "\".");
        
        this.componente = componente;
        this.metodo = metodo;
    }
        
    public String obterNomeDoComponente() {
        return this.componente;
    }
    
    public String obterNomeDoMetodoInexistente() {
        return this.metodo;
    }
}
