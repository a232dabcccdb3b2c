/*
 * JUnit 3 tests for the method exception. They check that each getter returns its own constructor
 * argument and that getMessage places the component before the method.
 */
package elvivel.jadix.excecoes;

import junit.framework.TestCase;

public class TesteExcecaoJadixMetodoInexistenteEmComponente extends TestCase {
    private ExcecaoJadixMetodoInexistenteEmComponente excecao;
    
    @Override
    protected void setUp() throws Exception {
        // The component and the method get distinct strings, so swapping the two fields in the
        // constructor would make both getter tests fail.
        excecao = new ExcecaoJadixMetodoInexistenteEmComponente("nomeDoComponente", "nomeDoMetodo");
    }
    
    public void testeObterNomeDoComponente() {
        assertEquals("nomeDoComponente", excecao.obterNomeDoComponente());
    }

    public void testeObterNomeDoMetodo() {
        assertEquals("nomeDoMetodo", excecao.obterNomeDoMetodoInexistente());
    }
    
    public void testeMetodoGetMessageRetornaMensagemCorreta() {
        assertEquals("O componente \"nomeDoComponente\" não pode executar o método \"nomeDoMetodo\".", excecao.getMessage());
    }
}
