/*
 * JUnit 3 tests, found by method names beginning with "test", as "teste" does. They check that the
 * exception keeps the given component name and builds the exact quoted message.
 */
package elvivel.jadix.excecoes;

import junit.framework.TestCase;

public class TesteExcecaoJadixComponenteInexistente extends TestCase {
    private ExcecaoJadixComponenteInexistente excecao;
    
    @Override
    protected void setUp() throws Exception {
        // setUp runs before each test, so every test gets a fresh exception built with the name
        // nomeDoComponente.
        excecao = new ExcecaoJadixComponenteInexistente("nomeDoComponente");
    }
    
    public void testeObterNomeDoComponente() {
        assertEquals("nomeDoComponente", excecao.obterNomeDoComponenteInexistente());
    }
    
    public void testeMetodoGetMessageRetornaMensagemCorreta() {
        assertEquals("O componente \"nomeDoComponente\" não existe.", excecao.getMessage());
    }
}
