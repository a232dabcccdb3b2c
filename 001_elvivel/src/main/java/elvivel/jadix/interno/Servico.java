package elvivel.jadix.interno;

/**
 * Interfaces que não "implementam" Servico não podem ser cadastradas no LocalizadorDeServicos. 
 *
 */
public interface Servico {

}
